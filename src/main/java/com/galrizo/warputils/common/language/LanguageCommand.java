/*
 * Registers the warputils personal command tree, through which a player views or changes their own
 * language, message target and delay progress display. Each bare subcommand reports the current
 * value. Each child literal, one per enum constant, stores that constant through MessageManager,
 * marks DataSaver dirty and confirms the change. All replies are forced to chat, whatever target
 * the player has chosen.
 */
package com.galrizo.warputils.common.language;

import com.galrizo.warputils.common.abstraction.commands.LiteralCommandBuilder;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.utils.DataSaver;
import com.galrizo.warputils.common.utils.EventBus;
import com.galrizo.warputils.common.utils.timer.delay.DelayProgressDisplay;
import com.galrizo.warputils.features.general.MessageTarget;

public class LanguageCommand {


	/**
	 * Throwing here blocks instantiation even through reflection; every member is static.
	 */
	private LanguageCommand() {
		throw new UnsupportedOperationException("Utility class");
	}

	/**
	 * Each option's literal is taken from the constant's toString, so adding an enum constant adds
	 * a subcommand automatically, for example /warputils personal language en_us.
	 */
	public static void register() {
		final LiteralCommandBuilder languageBase = LiteralCommandBuilder.literal("language").executes(LanguageCommand::getLanguage);
		// The loop variable is captured per iteration, so each lambda applies its own constant.
		for (MessageManager.Language l : MessageManager.Language.values()) {
			languageBase.then(LiteralCommandBuilder.literal(l.toString())
					.executes((commandContextWrapper) -> LanguageCommand.setLanguage(commandContextWrapper, l)));
		}
		final LiteralCommandBuilder targetBase = LiteralCommandBuilder.literal("messageTarget").executes(LanguageCommand::getTarget);
		for (MessageTarget target : MessageTarget.values()) {
			targetBase.then(LiteralCommandBuilder.literal(target.toString())
					.executes(commandContextWrapper -> LanguageCommand.setTarget(commandContextWrapper, target))
			);
		}
		final LiteralCommandBuilder delayDisplayBase = LiteralCommandBuilder.literal("delayDisplay").executes(LanguageCommand::getDelayDisplay);
		for (DelayProgressDisplay delayDisplay : DelayProgressDisplay.values()) {
			delayDisplayBase.then(LiteralCommandBuilder.literal(delayDisplay.toString())
					.executes(commandContextWrapper -> LanguageCommand.setDelayDisplay(commandContextWrapper, delayDisplay)));
		}
		// The three option branches are attached under warputils then personal, and the whole tree
		// is handed to EventBus as a single command.
		EventBus.addCommand(LiteralCommandBuilder.literal("warputils")
				.then(LiteralCommandBuilder.literal("personal")
						.then(languageBase)
						.then(targetBase)
						.then(delayDisplayBase)));
	}

	/**
	 * Stores the choice keyed by the player's UUID, marks saved data dirty so the change is
	 * included in the next save, and echoes the language name as the message argument. It returns
	 * 1 as the command result.
	 */
	private static int setLanguage(CommandContextWrapper context, MessageManager.Language language) {
		ServerPlayerWrapper player = context.getSource().getPlayer();
		MessageManager.setLanguage(player.getUUID(), language);
		DataSaver.markDirty();
		MessageManager.sendMessage(player, "common.language.set", MessageManager.ForcedTarget.Chat, language.toString());
		return 1;
	}

	/**
	 * Reports the stored language, which falls back to en_us when the player never chose one.
	 */
	private static int getLanguage(CommandContextWrapper context) {
		ServerPlayerWrapper player = context.getSource().getPlayer();
		MessageManager.sendMessage(player, "common.language.get", MessageManager.ForcedTarget.Chat, MessageManager.getLanguage(player.getUUID()));
		return 1;
	}

	/**
	 * Same flow as setLanguage, but for where non-forced messages are shown to this player.
	 */
	private static int setTarget(CommandContextWrapper context, MessageTarget target) {
		ServerPlayerWrapper player = context.getSource().getPlayer();
		MessageManager.setTarget(player.getUUID(), target);
		DataSaver.markDirty();
		MessageManager.sendMessage(player, "common.message_target.set", MessageManager.ForcedTarget.Chat, target.toString());
		return 1;
	}

	/**
	 * Reports the player's target, or the GeneralConfig default when none is stored.
	 */
	private static int getTarget(CommandContextWrapper context) {
		ServerPlayerWrapper player = context.getSource().getPlayer();
		MessageManager.sendMessage(player, "common.message_target.get", MessageManager.ForcedTarget.Chat, MessageManager.getTarget(player.getUUID()));
		return 1;
	}

	/**
	 * Same flow as setLanguage, but for the player's delay progress display.
	 */
	private static int setDelayDisplay(CommandContextWrapper context, DelayProgressDisplay delayDisplay) {
		ServerPlayerWrapper player = context.getSource().getPlayer();
		MessageManager.setDelayDisplay(player.getUUID(), delayDisplay);
		DataSaver.markDirty();
		MessageManager.sendMessage(player, "common.delay_display.set", MessageManager.ForcedTarget.Chat, delayDisplay.toString());
		return 1;
	}

	/**
	 * Reports the player's display choice, or the GeneralConfig default when none is stored.
	 */
	private static int getDelayDisplay(CommandContextWrapper context) {
		ServerPlayerWrapper player = context.getSource().getPlayer();
		MessageManager.sendMessage(player, "common.delay_display.get", MessageManager.ForcedTarget.Chat, MessageManager.getDelayDisplay(player.getUUID()));
		return 1;
	}
}
