package com.galrizo.warputils.common;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.function.Predicate;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;

/**
 * Static helpers for Brigadier commands. Each call adds a listener to the Fabric registration
 * event, so the command tree is built whenever that event fires, not when register is called.
 */
public class CommandRegistry {
    private CommandRegistry() {}

    /**
     * Wraps the source's method_9259 check at the given level so it can be passed to requires().
     */
    private static Predicate<class_2168> hasPermissionLevel(int permissionLevel) {
        return serverCommandSource -> serverCommandSource.method_9259(permissionLevel);
    }

    /**
     * Registers a simple command with no arguments
     * @param baseCommand Main identifier, what the player types in.
     * @param command     The command to execute.
     */
    public static void register(String baseCommand, Command<class_2168> command) {
        // Delegates with level 0.
        register(baseCommand, 0, command);
    }

    /**
     * Registers a simple command with no arguments
     * @param baseCommand     Main identifier, what the player types in.
     * @param permissionLevel The required permission level to use this command, 0 for no op required
     * @param command         The command to execute.
     */
    public static void register(String baseCommand, int permissionLevel, Command<class_2168> command) {
        // A bare literal with no arguments. Typing anything after the base command fails to parse.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> 
            dispatcher.register(class_2170
                .method_9247(baseCommand)
                .requires(class_2168::method_43737)
                .requires(hasPermissionLevel(permissionLevel))
                .executes(command)));
    }

    /**
     * Registers a command that takes in a single string argument and suggestions
     * @param baseCommand       Main identifier, what the player types in.
     * @param argument          Name of the argument, displayed to player.
     * @param suggestionProvider What suggestions to display to the player as they type the argument.
     * @param command           The command to execute.
     */
    public static void register(String baseCommand, String argument,
                               SuggestionProvider<class_2168> suggestionProvider,
                               Command<class_2168> command) {
        register(baseCommand, argument, 0, suggestionProvider, command);
    }

    /**
     * Registers a command that takes in a single string argument and suggestions
     * @param baseCommand       Main identifier, what the player types in.
     * @param argument          Name of the argument, displayed to player.
     * @param permissionLevel   The required permission level to use this command, 0 for no op required
     * @param suggestionProvider What suggestions to display to the player as they type the argument.
     * @param command           The command to execute.
     */
    public static void register(String baseCommand, String argument, int permissionLevel,
                               SuggestionProvider<class_2168> suggestionProvider,
                               Command<class_2168> command) {
        // StringArgumentType.string() reads one word or a quoted phrase. The handler reads it back
        // by the same argument name. The base command alone has no executes, so the argument is
        // required.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> 
            dispatcher.register(class_2170
                .method_9247(baseCommand)
                .requires(class_2168::method_43737)
                .requires(hasPermissionLevel(permissionLevel))
                .then(class_2170.method_9244(argument, StringArgumentType.string())
                    .suggests(suggestionProvider)
                    .executes(command))));
    }

    /**
     * Registers a command that takes in two string arguments and suggestions
     * @param baseCommand       Main identifier, what the player types in.
     * @param argument1         Name of the first argument, displayed to player.
     * @param argument2         Name of the second argument, displayed to player.
     * @param suggestionProvider What suggestions to display to the player as they type the arguments.
     * @param command           The command to execute.
     */
    public static void register(String baseCommand, String argument1, String argument2,
                               SuggestionProvider<class_2168> suggestionProvider,
                               Command<class_2168> command) {
        register(baseCommand, argument1, argument2, 0, suggestionProvider, command);
    }

    /**
     * Registers a command that takes in two string arguments and suggestions
     * @param baseCommand       Main identifier, what the player types in.
     * @param argument1         Name of the first argument, displayed to player.
     * @param argument2         Name of the second argument, displayed to player.
     * @param permissionLevel   The required permission level to use this command, 0 for no op required
     * @param suggestionProvider What suggestions to display to the player as they type the arguments.
     * @param command           The command to execute.
     */
    public static void register(String baseCommand, String argument1, String argument2, int permissionLevel,
                               SuggestionProvider<class_2168> suggestionProvider,
                               Command<class_2168> command) {
        // Both arguments share one suggestion provider, so it must suit either position. Only the
        // second node executes, so a command with zero or one argument is reported as incomplete.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> 
            dispatcher.register(class_2170
                .method_9247(baseCommand)
                .requires(class_2168::method_43737)
                .requires(hasPermissionLevel(permissionLevel))
                .then(class_2170.method_9244(argument1, StringArgumentType.string())
                    .suggests(suggestionProvider)
                    .then(class_2170.method_9244(argument2, StringArgumentType.string())
                        .suggests(suggestionProvider)
                        .executes(command)))));
    }

    /**
     * Registers a command that takes in a player argument and suggestions
     * @param baseCommand       Main identifier, what the player types in.
     * @param argument          Name of the argument, displayed to player.
     * @param suggestionProvider What suggestions to display to the player as they type the argument.
     * @param command           The command to execute.
     */
    public static void registerPlayer(String baseCommand, String argument,
                                      SuggestionProvider<class_2168> suggestionProvider,
                                      Command<class_2168> command) {
        // Unlike the other overloads, no permission level is applied. The requirement sits on the
        // argument node, not the base literal. The base alone cannot run, so the player argument
        // is required.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> 
            dispatcher.register(class_2170.method_9247(baseCommand)
                .then(class_2170
                    .method_9244(argument, class_2186.method_9305())
                    .requires(class_2168::method_43737)
                    .suggests(suggestionProvider)
                    .executes(command))));
    }
}
