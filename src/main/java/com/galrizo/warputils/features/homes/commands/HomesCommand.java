/*
 * Registers and runs /homes, which lists the calling player's homes in chat. After the feature
 * switch and owning-homes checks, run sends a header with the current count and the configured
 * maximum. It then sends one line per home name, built by homeMessage. Each line shows the home's
 * coordinates, its dimension and a default marker, plus two clickable buttons that pre-fill chat
 * with a rename or delete command for that home.
 */
package com.galrizo.warputils.features.homes.commands;

import com.galrizo.warputils.common.abstraction.commands.LiteralCommandBuilder;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandSourceWrapper;
import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.data.Location;
import com.galrizo.warputils.common.language.MessageManager;
import com.galrizo.warputils.common.utils.EventBus;
import com.galrizo.warputils.common.utils.FeatureValidator;
import com.galrizo.warputils.features.homes.HomesConfig;
import com.galrizo.warputils.features.homes.HomesHelper;
import com.galrizo.warputils.features.homes.data.HomesManager;

import java.util.UUID;

import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

public class HomesCommand
{
    private HomesCommand()
    {
        throw new UnsupportedOperationException("Utility class");
    }

    // CommandBuilder
    public static void register()
    {
        EventBus.addCommand(
                LiteralCommandBuilder.literal("homes")
                        .requires(CommandSourceWrapper::isPlayer)
                        .executes(HomesCommand::run)
        );
    }

    // Executor
    private static int run(CommandContextWrapper context)
    {
        ServerPlayerWrapper player = context.getSource().getPlayer();


        if (FeatureValidator.disabled(FeatureValidator.Feature.Home, player))
        {
            return 0;
        }
        if (HomesHelper.noHomes(player))
        {
            return 0;
        }

        UUID uuid = player.getUUID();

        // Display the homes
        MessageManager.sendMessage(
                player, "feature.homes.list_begin",  MessageManager.ForcedTarget.Chat,
                HomesManager.getCount(uuid), HomesConfig.getMaxHomeCount()
        );

        // Messages go out with ForcedTarget.Chat, where the other home commands use None, so the
        // header and every entry are sent to chat.
        for (String homeName : HomesManager.get(uuid)) {
            MessageManager.sendMessage(player, homeMessage(homeName, uuid), MessageManager.ForcedTarget.Chat
            );
        }
        return 1;
    }

    private static Component homeMessage(String homeName, UUID uuid)
    {
        // The comparison is exact string equality, so only the name matching the stored default
        // gets the "(default)" text; every other entry gets an empty string in that slot.
        boolean isDefault = HomesManager.getDefaultHome(uuid).equals(homeName);
        Location loc = HomesManager.get(uuid, homeName);
        // One decimal place per axis: a position of 12.34, 64.0, -5.06 becomes "12.3, 64.0, -5.1".
        String pos = "%.1f, %.1f, %.1f".formatted(loc.pos().x(), loc.pos().y(), loc.pos().z());

        // SuggestCommand only places text in the player's chat box. The rename text ends with a
        // space so the new name can be typed straight after it, and the delete text still has to
        // be sent by the player before anything is removed.
        return
            // Home Name
            MessageManager.getMessage(uuid,"feature.homes.list_element", homeName, isDefault ? "(default)" : "", pos, loc.dimension())
            // Edit button
            .append(MessageManager.getMessage(uuid, "feature.homes.list_edit").withStyle(
                    (Style s) -> s.withClickEvent(new ClickEvent.SuggestCommand("/renamehome " + homeName + " "))
                    )
            ).append(" ")
            // Delete button
            .append(MessageManager.getMessage(uuid, "feature.homes.list_delete").withStyle(
                    (Style s) -> s.withClickEvent(new ClickEvent.SuggestCommand("/delhome " + homeName))
                    )
            );
    }
}
