package com.galrizo.warputils.features.general;

import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.TimeArgumentWrapper;
import com.galrizo.warputils.common.abstraction.config.categories.ConfigCategory;
import com.galrizo.warputils.common.abstraction.config.categories.SimpleConfigCategory;
import com.galrizo.warputils.common.abstraction.config.settings.EnumConfigSetting;
import com.galrizo.warputils.common.abstraction.config.settings.IntConfigSetting;
import com.galrizo.warputils.common.utils.timer.delay.DelayProgressDisplay;

/**
 * Holds fallback values that features such as back use when their own setting is -1.
 */
public class GeneralConfig {
    private GeneralConfig() {
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * There is no -1 option here because there is nothing further to fall back to. The default of
     * 1200 ticks is one minute at the normal 20 ticks per second.
     */
    private static final IntConfigSetting cooldown =
            new IntConfigSetting("cooldown", TimeArgumentWrapper.time(0), 1200, value -> value >= 0);

    /**
     * Returns the total cooldown time in ticks.
     *
     * @return The cooldown in ticks.
     */
    public static int getCooldown() {
        return cooldown.get();
    }

    /**
     * The default of 60 ticks is three seconds at 20 ticks per second. 0 removes the delay.
     */
    private static final IntConfigSetting delay =
            new IntConfigSetting("delay", TimeArgumentWrapper.time(0), 60, value -> value >= 0);

    /**
     * Returns the total delay time in ticks.
     *
     * @return The delay in ticks.
     */
    public static int getDelay() {
        return delay.get();
    }

    /**
     * Defaults to the action bar; "chat" is the only other option.
     */
    private static final EnumConfigSetting<MessageTarget> messageTarget =
            new EnumConfigSetting<>("messageTarget", MessageTarget.Actionbar);

    /**
     * Returns the target for messages.
     *
     * @return The target.
     */
    public static MessageTarget getMessageTarget() {
        return messageTarget.get();
    }

    private static final EnumConfigSetting<DelayProgressDisplay> delayProgressDisplay =
            new EnumConfigSetting<>("delayProgressDisplay", DelayProgressDisplay.Percentage);

    /**
     * Returns the delay progress display setting.
     *
     * @return The delay progress display setting.
     */
    public static DelayProgressDisplay getDelayProgressDisplay() {
        return delayProgressDisplay.get();
    }

    public static ConfigCategory category = new SimpleConfigCategory("general")
            .add(cooldown)
            .add(delay)
            .add(messageTarget)
            .add(delayProgressDisplay);
}
