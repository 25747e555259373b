/*
 * Keeps each player's chosen charge, teleport and arrival effects in three static maps keyed by
 * UUID and works out which effect applies. A getter returns the config's effect when that kind is
 * enforced, otherwise the player's choice, otherwise the config default. Setting null clears a
 * choice so the default applies again. toNbt writes one compound per player holding only the kinds
 * that player set. fromNbt reads those compounds back into maps that reset has already cleared.
 */
package com.galrizo.warputils.common.effects;

import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;
import com.galrizo.warputils.common.effects.charge.ChargeEffects;
import com.galrizo.warputils.common.effects.config.EffectsConfig;
import com.galrizo.warputils.common.effects.phase.PhaseEffects;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public class EffectsManager {

    private EffectsManager(){}







    /**
     * Holds only explicit choices; a player without an entry follows whatever the config default
     * is at lookup time.
     */
    private static final Map<UUID, ChargeEffects> chargeEffects = new HashMap<>();
    public static ChargeEffects getChargeEffect(UUID uuid){
        // Enforcement overrides a stored choice without deleting it, so the choice applies again
        // once enforcement is lifted.
        if (EffectsConfig.chargeEffectsEnforced()) return EffectsConfig.getChargeEffect();

        return chargeEffects.getOrDefault(uuid, EffectsConfig.getChargeEffect());
    }
    public static void setChargeEffect(UUID uuid, ChargeEffects chargeEffect){
        // Null removes the entry rather than storing null, because a null value would make
        // getOrDefault return null instead of the config default.
        if (chargeEffect == null) chargeEffects.remove(uuid);
        else chargeEffects.put(uuid, chargeEffect);
    }

    private static final Map<UUID, PhaseEffects> teleportEffects = new HashMap<>();
    public static PhaseEffects getTeleportEffect(UUID uuid){
        if (EffectsConfig.teleportEffectsEnforced()) return EffectsConfig.getTeleportEffect();

        return teleportEffects.getOrDefault(uuid, EffectsConfig.getTeleportEffect());
    }
    public static void setTeleportEffect(UUID uuid, PhaseEffects teleportEffect){
        if (teleportEffect == null) teleportEffects.remove(uuid);
        else teleportEffects.put(uuid, teleportEffect);
    }

    private static final Map<UUID, PhaseEffects> arrivalEffects = new HashMap<>();
    public static PhaseEffects getArrivalEffect(UUID uuid){
        if (EffectsConfig.arrivalEffectsEnforced()) return EffectsConfig.getArrivalEffect();

        return arrivalEffects.getOrDefault(uuid, EffectsConfig.getArrivalEffect());
    }
    public static void setArrivalEffect(UUID uuid, PhaseEffects arrivalEffect){
        if (arrivalEffect == null) arrivalEffects.remove(uuid);
        else arrivalEffects.put(uuid, arrivalEffect);
    }





    /**
     * Clears only player choices; the config's defaults and enforcement flags are untouched.
     */
    public static void reset(){
        chargeEffects.clear();
        teleportEffects.clear();
        arrivalEffects.clear();
    }






    @NotNull
    public static NbtCompound toNbt(){
        NbtCompound nbt = new NbtCompound();

        // Takes the union of keys so a player with any choice gets exactly one compound; a UUID
        // only in arrivalEffects, for example, yields a compound holding just arrivalEffect.
        Set<UUID> uuids = new HashSet<>();
        uuids.addAll(chargeEffects.keySet());
        uuids.addAll(teleportEffects.keySet());
        uuids.addAll(arrivalEffects.keySet());

        for (UUID uuid : uuids){
            NbtCompound nbtCompound = new NbtCompound();

            ChargeEffects chargeEffect = chargeEffects.get(uuid);
            // None is a choice of its own and is kept; only an unset choice is skipped.
            if (chargeEffect != null){
                nbtCompound.putString("chargeEffect", chargeEffect.toString());
            }

            PhaseEffects teleportEffect = teleportEffects.get(uuid);
            if (teleportEffect != null){
                nbtCompound.putString("teleportEffect", teleportEffect.toString());
            }

            PhaseEffects arrivalEffect = arrivalEffects.get(uuid);
            if (arrivalEffect != null){
                nbtCompound.putString("arrivalEffect", arrivalEffect.toString());
            }

            // The UUID's string form is the key, and fromNbt parses it back with UUID.fromString.
            nbt.putCompound(uuid.toString(), nbtCompound);
        }

        return nbt;
    }
    /**
     * Adds to the current maps without clearing them. DataSaver resets them before this
     * runs.
     */
    public static void fromNbt(@NotNull NbtCompound nbt){
        for (String uuid : nbt.getKeys()){
            // If the entry can't be read as a compound, an empty one is used and none of the
            // lookups below store anything.
            NbtCompound nbtCompound = nbt.getCompound(uuid).orElseGet(NbtCompound::new);

            // Only a non-null parse is stored; otherwise no entry is made and the getter falls
            // back to the config default.
            ChargeEffects chargeEffect = ChargeEffects.None.fromString(nbtCompound.getString("chargeEffect").orElse(null));
            // UUID.fromString throws on a malformed key, which stops the rest of the load; it runs
            // only after an effect has parsed.
            if (chargeEffect != null) chargeEffects.put(UUID.fromString(uuid), chargeEffect);

            PhaseEffects teleportEffect = PhaseEffects.None.fromString(nbtCompound.getString("teleportEffect").orElse(null));
            if (teleportEffect != null) teleportEffects.put(UUID.fromString(uuid), teleportEffect);

            PhaseEffects arrivalEffect = PhaseEffects.None.fromString(nbtCompound.getString("arrivalEffect").orElse(null));
            if (arrivalEffect != null) arrivalEffects.put(UUID.fromString(uuid), arrivalEffect);
        }
    }


}
