/*
 * Keeps per-player message preferences (language, message target, delay display) in static maps
 * keyed by UUID. It loads translation tables and per-key colours from bundled JSON and turns
 * translation keys into coloured components. initialize must run before getMessage, which reads
 * the fallback table directly. Preferences round-trip through NBT in three sub-compounds, and
 * reset clears them.
 */
package com.galrizo.warputils.common.language;

import com.galrizo.warputils.Constants;
import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;
import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.utils.timer.delay.DelayProgressDisplay;
import com.galrizo.warputils.features.general.GeneralConfig;
import com.galrizo.warputils.features.general.MessageTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

import org.jetbrains.annotations.NotNull;

public class MessageManager {

	private MessageManager() {
		throw new UnsupportedOperationException("Utility class");
	}

	private static final Gson GSON = new Gson();
	private static final Language fallbackLanguage = Language.en_us;
	/**
	 * Maps each language to its translation key and format string table; initialize stores an
	 * empty table when a file is missing or unreadable.
	 */
	private static final Map<Language, Map<String, String>> messages = new HashMap<>();


	/**
	 * Holds only players who explicitly chose a language; an absent entry means en_us.
	 */
	private static final Map<UUID, Language> playerLocale = new HashMap<>();
	public static void setLanguage(UUID uuid, Language language) {
		playerLocale.put(uuid, language);
	}

	public static Language getLanguage(UUID uuid) {
		Language lang = playerLocale.get(uuid);
		return lang != null ? lang : fallbackLanguage;
	}

	private static final Map<UUID, MessageTarget> messageTargets = new HashMap<>();
	public static void setTarget(UUID uuid, MessageTarget target) {
		messageTargets.put(uuid, target);
	}

	public static MessageTarget getTarget(UUID uuid) {
		MessageTarget target = messageTargets.get(uuid);
		// The default is read from GeneralConfig on every call, so config changes apply to players
		// without a personal choice.
		return target != null ? target : GeneralConfig.getMessageTarget();
	}

	private static final Map<UUID, DelayProgressDisplay> delayDisplays = new HashMap<>();
	public static void setDelayDisplay(UUID uuid, DelayProgressDisplay delayDisplay) {
		delayDisplays.put(uuid, delayDisplay);
	}

	public static DelayProgressDisplay getDelayDisplay(UUID uuid) {
		DelayProgressDisplay delayDisplay = delayDisplays.get(uuid);
		return delayDisplay != null ? delayDisplay : GeneralConfig.getDelayProgressDisplay();
	}

	/**
	 * Clears only player preferences; the loaded translations and colours stay.
	 */
	public static void reset() {
		playerLocale.clear();
		messageTargets.clear();
		delayDisplays.clear();
	}

	/**
	 * Maps a translation key to one ChatFormatting per part of the message separated by "||".
	 */
	private static final Map<String, ChatFormatting[]> colors = new HashMap<>();

	private static final String TARGETS = "target";
	private static final String LANGUAGE = "language";
	private static final String DELAY_DISPLAY = "delay_display";

	public static void initialize() {
		Type type = new TypeToken<Map<String, String>>() {
		}.getType();
		for (Language l : Language.values()) {
			Map<String, String> langMessages = new HashMap<>();
			// Reads the resource named after the constant, for example /assets/lang/en_us.json.
			// requireNonNull turns a missing resource into an exception that is caught and logged.
			try (final InputStreamReader reader = new InputStreamReader(Objects.requireNonNull(MessageManager.class.getResourceAsStream("/assets/lang/" + l.toString() + ".json")))) {
				langMessages = GSON.fromJson(reader, type);
			} catch (Exception e) {
				Constants.LOGGER.error(e.getMessage());
			}
			// Gson can return null for empty input, so null is replaced by an empty table.
			messages.put(l, langMessages != null ? langMessages : new HashMap<>());
		}

		type = new TypeToken<Map<String, String[]>>() {
		}.getType();
		Map<String, String[]> rawFormatting = new HashMap<>();
		try (final InputStreamReader reader = new InputStreamReader(Objects.requireNonNull(MessageManager.class.getResourceAsStream("/assets/lang/colors.json")))) {
			rawFormatting = GSON.fromJson(reader, type);
		} catch (Exception e) {
			Constants.LOGGER.error(e.getMessage());
		}

		// Each colour name must be an exact ChatFormatting constant name such as GOLD. An unknown
		// name is logged with its key and becomes WHITE, so the array keeps its length.
		for (Map.Entry<String, String[]> entry : rawFormatting.entrySet()) {
			ChatFormatting[] formatting = new ChatFormatting[entry.getValue().length];
			for (int i = 0; i < entry.getValue().length; i++) {
				try {
					formatting[i] = ChatFormatting.valueOf(entry.getValue()[i]);
				} catch (Exception e) {
					Constants.LOGGER.error(entry.getKey() + ": has an invalid color value");
					formatting[i] = ChatFormatting.WHITE;
				}
			}
			colors.put(entry.getKey(), formatting);
		}

	}

	/**
	 * Regex for a literal "||", because "|" is a regex metacharacter.
	 */
	private static final String colorDelimiter = "\\|\\|";

	/**
	 * Resolves the key in the player's language and then delivers it using the forced or preferred
	 * target.
	 */
	public static void sendMessage(@NotNull ServerPlayerWrapper player, String translationKey, MessageManager.ForcedTarget forcedTarget, Object... args) {
		sendMessage(player, getMessage(player.getUUID(), translationKey, args), forcedTarget);
	}

	public static MutableComponent getMessage(UUID uuid, String translationKey, Object... args) {
		Language locale = playerLocale.getOrDefault(uuid, fallbackLanguage);
		// Lookup order: the player's language, then en_us. A key found in neither is returned
		// below as plain unstyled text of the key itself.
		String message = messages.getOrDefault(locale, Map.of()).getOrDefault(translationKey, messages.get(fallbackLanguage).get(translationKey));
		if (message == null) {
			return Component.literal(translationKey);
		}

		// Keys without a colour entry get a single WHITE.
		ChatFormatting[] partColors = colors.getOrDefault(translationKey, new ChatFormatting[]{ChatFormatting.WHITE});

		// Without arguments the text is neither formatted nor split, so any "||" stays visible and
		// "%%" is not collapsed.
		if (args.length == 0) {
			return Component.literal(message).withStyle(partColors[0]);
		}

		// Formatting happens before splitting, so an argument containing "||" creates extra parts.
		// Example: "Set to||%s" with colours GRAY, GOLD and the argument en_us gives gray "Set to"
		// followed by gold "en_us".
		message = String.format(message, args);

		// Each delimited part gets its own color; parts beyond the configured colors use the first one
		String[] messageParts = message.split(colorDelimiter);
		MutableComponent messageComponent = Component.literal(messageParts[0]).withStyle(partColors[0]);
		for (int i = 1; i < messageParts.length; i++) {
			messageComponent.append(Component.literal(messageParts[i]).withStyle(partColors[i < partColors.length ? i : 0]));
		}
		return messageComponent;
	}

	public static void sendMessage(@NotNull ServerPlayerWrapper player, Component message, MessageManager.ForcedTarget forcedTarget) {
		// None defers to the player's target and uses the action bar only when that target is
		// Actionbar. Chat forces false and ActionBar forces true.
		boolean overlay = forcedTarget.equals(ForcedTarget.None)
			? MessageManager.getTarget(player.getUUID()).equals(MessageTarget.Actionbar)
			: forcedTarget.equals(ForcedTarget.ActionBar);
		player.sendMessage(message, overlay);
	}

	/**
	 * Looks up the key without arguments and attaches a click event that runs the given command.
	 */
	public static Component clickable(UUID uuid, String key, String command) {
		return MessageManager.getMessage(uuid, key)
			.withStyle((s) -> s.withClickEvent(new ClickEvent.RunCommand(command)));
	}

	public enum Language {
		en_us;

		/**
		 * Matches case-insensitively and returns null for null or unknown input, which fromNbt
		 * uses to skip bad entries.
		 */
		static Language fromString(String language) {
			for (Language l : Language.values()) {
				if (l.toString().equalsIgnoreCase(language)) {
					return l;
				}
			}
			return null;
		}
	}

	/**
	 * Missing sub-compounds are treated as empty and entries with unrecognised values are skipped.
	 * Loaded entries are merged into the current maps without clearing them first, and
	 * UUID.fromString throws IllegalArgumentException on a key that is not a UUID.
	 */
	public static void fromNbt(NbtCompound nbt) {
		NbtCompound targets = nbt.getCompound(TARGETS).orElse(new NbtCompound());
		NbtCompound languages = nbt.getCompound(LANGUAGE).orElse(new NbtCompound());
		NbtCompound displays = nbt.getCompound(DELAY_DISPLAY).orElse(new NbtCompound());

		for (String uuid : targets.getKeys()) {
			// Actionbar serves only as a receiver for the instance fromString; the stored string
			// decides the result.
			MessageTarget target = MessageTarget.Actionbar.fromString(targets.getString(uuid).orElse(null));
			if (target == null) continue;
			messageTargets.put(UUID.fromString(uuid), target);
		}

		for (String uuid : languages.getKeys()) {
			Language locale = Language.fromString(languages.getString(uuid).orElse(null));
			if (locale == null) continue;
			playerLocale.put(UUID.fromString(uuid), locale);
		}

		for (String uuid : displays.getKeys()) {
			DelayProgressDisplay display = DelayProgressDisplay.Percentage.fromString(displays.getString(uuid).orElse(null));
			if (display == null) continue;
			delayDisplays.put(UUID.fromString(uuid), display);
		}
	}

	/**
	 * Writes each map as UUID string to value toString. All three sub-compounds are always
	 * written, even when empty, and Language writes its enum name, which Language.fromString reads
	 * back.
	 */
	public static NbtCompound toNbt() {
		NbtCompound nbt = new NbtCompound();

		NbtCompound language = new NbtCompound();
		if (!playerLocale.isEmpty()) {
			for (UUID uuid : playerLocale.keySet()) {
				language.putString(uuid.toString(),playerLocale.get(uuid).toString());
			}
		}

		NbtCompound targets = new NbtCompound();
		if (!messageTargets.isEmpty()) {
			for (UUID uuid : messageTargets.keySet()) {
				targets.putString(uuid.toString(), messageTargets.get(uuid).toString());
			}
		}

		NbtCompound delayDisplay = new NbtCompound();
		if (!delayDisplays.isEmpty()) {
			for (UUID uuid : delayDisplays.keySet()) {
				delayDisplay.putString(uuid.toString(), delayDisplays.get(uuid).toString());
			}
		}

		nbt.putCompound(TARGETS, targets);
		nbt.putCompound(LANGUAGE, language);
		nbt.putCompound(DELAY_DISPLAY, delayDisplay);

		return nbt;
	}

	/**
	 * Lets a caller override the player's message target; None means the player's preference
	 * decides.
	 */
	public enum ForcedTarget {
		None,
		Chat,
		ActionBar
	}
}
