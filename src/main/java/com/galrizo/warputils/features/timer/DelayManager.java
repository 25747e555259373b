/*
 * Runs a task for a player after a per-feature delay counted in server ticks, holding at most one
 * pending task per player UUID. The first getInstance call registers a single end-of-tick listener
 * with Fabric's ServerTickEvents; each tick counts down every container, runs tasks that reach
 * zero, cancels those whose player moved, then drops finished containers. Starting a new delay
 * cancels and replaces any pending one, with a message.
 */
package com.galrizo.warputils.features.timer;

import com.galrizo.warputils.features.back.config.BackConfig;
import com.galrizo.warputils.features.homes.HomesConfig;
import com.galrizo.warputils.features.tpas.TpasConfig;
import com.galrizo.warputils.features.warps.WarpsConfig;

import java.util.HashMap;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_243;
import net.minecraft.class_3222;

public class DelayManager {
    private static DelayManager instance = null;
    private DelayManager() {
        // Registered once per instance; with no way to replace the instance, there is only ever
        // one listener.
        ServerTickEvents.END_SERVER_TICK.register(server -> onTick());
    }

    public static DelayManager getInstance() {
        if (instance == null) {
            instance = new DelayManager();
        }
        return instance;
    }

    private final HashMap<UUID, TaskContainer> delays = new HashMap<>();

    private void onTick() {
        // Counting down and removing are separate passes because removing map entries while
        // iterating its values would throw.
        delays.values().forEach(TaskContainer::onTick);
        // Removes containers whose task ran or was cancelled, both of which leave delay at -1.
        delays.entrySet().removeIf(entry -> entry.getValue().isDelayFinished());
    }

    public void startHomeDelay(class_3222 playerSource, Task task) {
        // Must come before put: once put replaces the old container it can no longer be found to
        // cancel or warn about.
        cancelTaskIfPresent(playerSource);
        // The configured delay is used as a tick count, since the container loses one per server
        // tick.
        delays.put(playerSource.method_5667(), new TaskContainer(playerSource, task, HomesConfig.getDelay()));
    }

    public void startTpaDelay(class_3222 playerSource, Task task) {
        cancelTaskIfPresent(playerSource);
        delays.put(playerSource.method_5667(), new TaskContainer(playerSource, task, TpasConfig.getDelay()));
    }
    public void startWarpDelay(class_3222 playerSource, Task task) {
        cancelTaskIfPresent(playerSource);
        delays.put(playerSource.method_5667(), new TaskContainer(playerSource,task, WarpsConfig.getDelay()));
    }
    public void startBackDelay(class_3222 playerSource, Task task) {
        cancelTaskIfPresent(playerSource);
        delays.put(playerSource.method_5667(), new TaskContainer(playerSource,task, BackConfig.getDelay()));
    }

    public void cancelTaskIfPresent(class_3222 playerSource) {
        var taskContainer = delays.get(playerSource.method_5667());
        // Nothing to cancel when the player has no entry or it already finished, so no message is
        // sent.
        if (taskContainer == null || taskContainer.isDelayFinished()) {
            return;
        }
        taskContainer.cancelTask();
        playerSource.method_43496(TimerMessages.overwrittenDelay);
    }


    private static class TaskContainer {
        private final class_3222 playerSource;
        /**
         * Ticks left; -1 marks a container that ran or was cancelled and now ignores ticks.
         */
        private int delay;
        private final Task task;
        /**
         * Captured once at construction and compared on each later tick.
         */
        private final class_243 initialPosition;

        TaskContainer(class_3222 playerSource, Task task, int delay) {
            this.playerSource = playerSource;
            this.task = task;
            this.delay = delay;
            initialPosition = playerSource.method_19538();
            // The manager's one tick listener counts down each container while the map holds it.
        }

        private void onTick() {
            if (delay < 0) {
                return;
            }
            delay--;
            // Example: starting at 3, ticks bring it to 2, 1, then 0, so the task runs on the
            // third tick and movement is not checked on that tick.
            if (delay == 0) {
                task.run(this.playerSource);
                // Set to -1 so later ticks before removal return early and cannot run the task
                // again.
                delay = -1;
                return;
            }

            // Moving during the delay cancels the teleport
            if (!initialPosition.equals(playerSource.method_19538())) {
                delay = -1;
                playerSource.method_43496(TimerMessages.cancelledDelay);
            }
        }

        private boolean isDelayFinished() {
            // Covers both 0 and -1, so a container that ran or was cancelled is removed at the end
            // of that tick.
            return delay <= 0;
        }

        public void cancelTask() {
            this.delay = -1;
        }
    }
}
