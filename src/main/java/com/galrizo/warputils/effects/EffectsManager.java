package com.galrizo.warputils.effects;

import com.galrizo.warputils.effects.config.EffectsConfig;
import com.galrizo.warputils.effects.config.effects.ChargeEffects;
import com.galrizo.warputils.effects.config.effects.TeleportEffects;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_2487;

import org.jetbrains.annotations.NotNull;

/**
 * Per-player effect choices keyed by UUID in static maps, persisted via toNbt and fromNbt. An
 * enforced config setting overrides every stored choice.
 */
public class EffectsManager {

    private EffectsManager(){}







    private static final Map<UUID, ChargeEffects> chargeEffects = new HashMap<>();
    public static ChargeEffects getChargeEffect(UUID uuid){
        // When enforced, the stored choice is ignored but kept. A player with no stored choice
        // gets the configured default.
        if (EffectsConfig.areChargeEffectsEnforced()) return EffectsConfig.getChargeEffect();

        return chargeEffects.getOrDefault(uuid, EffectsConfig.getChargeEffect());
    }
    public static void setChargeEffect(UUID uuid, ChargeEffects chargeEffect){
        // Null clears the choice, so the player falls back to the configured default.
        if (chargeEffect == null) chargeEffects.remove(uuid);
        else chargeEffects.put(uuid, chargeEffect);
    }

    private static final Map<UUID, TeleportEffects> teleportEffects = new HashMap<>();
    public static TeleportEffects getTeleportEffect(UUID uuid){
        if (EffectsConfig.areTeleportEffectsEnforced()) return EffectsConfig.getTeleportEffect();

        return teleportEffects.getOrDefault(uuid, EffectsConfig.getTeleportEffect());
    }
    public static void setTeleportEffect(UUID uuid, TeleportEffects teleportEffect){
        if (teleportEffect == null) teleportEffects.remove(uuid);
        else teleportEffects.put(uuid, teleportEffect);
    }

    private static final Map<UUID, TeleportEffects> arrivalEffects = new HashMap<>();
    public static TeleportEffects getArrivalEffect(UUID uuid){
        if (EffectsConfig.areArrivalEffectsEnforced()) return EffectsConfig.getArrivalEffect();

        return arrivalEffects.getOrDefault(uuid, EffectsConfig.getArrivalEffect());
    }
    public static void setArrivalEffect(UUID uuid, TeleportEffects teleportEffect){
        if (teleportEffect == null) arrivalEffects.remove(uuid);
        else arrivalEffects.put(uuid, teleportEffect);
    }





    public static void reset(){
        chargeEffects.clear();
        teleportEffects.clear();
        arrivalEffects.clear();
    }






    @NotNull
    public static class_2487 toNbt(){
        class_2487 nbt = new class_2487();

        // A player with entries in several maps is written once, as one compound.
        Set<UUID> uuids = new HashSet<>();
        uuids.addAll(chargeEffects.keySet());
        uuids.addAll(teleportEffects.keySet());
        uuids.addAll(arrivalEffects.keySet());

        for (UUID uuid : uuids){
            class_2487 nbtCompound = new class_2487();

            ChargeEffects chargeEffect = chargeEffects.get(uuid);
            // None is skipped like an unset choice.
            if (chargeEffect != null && !chargeEffect.equals(ChargeEffects.None)){
                nbtCompound.method_10582("chargeEffect", chargeEffect.toString());
            }

            TeleportEffects teleportEffect = teleportEffects.get(uuid);
            if (teleportEffect != null && !teleportEffect.equals(TeleportEffects.None)){
                nbtCompound.method_10582("teleportEffect", teleportEffect.toString());
            }

            TeleportEffects arrivalEffect = arrivalEffects.get(uuid);
            if (arrivalEffect != null && !arrivalEffect.equals(TeleportEffects.None)){
                nbtCompound.method_10582("arrivalEffect", arrivalEffect.toString());
            }

            // Written even when empty, such as for a player whose choices are all None.
            nbt.method_10566(uuid.toString(), nbtCompound);
        }

        return nbt;
    }
    /**
     * Adds to the current maps without clearing them. ServerStateManager resets them before this
     * runs.
     */
    public static void fromNbt(@NotNull class_2487 nbt){
        for (String uuid : nbt.method_10541()){
            class_2487 nbtCompound = nbt.method_10562(uuid);

            // A null result leaves the map untouched for that player. UUID.fromString throws on a
            // malformed key.
            ChargeEffects chargeEffect = ChargeEffects.None.fromString(nbtCompound.method_10558("chargeEffect"));
            if (chargeEffect != null) chargeEffects.put(UUID.fromString(uuid), chargeEffect);

            TeleportEffects teleportEffect = TeleportEffects.None.fromString(nbtCompound.method_10558("teleportEffect"));
            if (teleportEffect != null) teleportEffects.put(UUID.fromString(uuid), teleportEffect);

            TeleportEffects arrivalEffect = TeleportEffects.None.fromString(nbtCompound.method_10558("arrivalEffect"));
            if (arrivalEffect != null) arrivalEffects.put(UUID.fromString(uuid), arrivalEffect);
        }
    }


}
