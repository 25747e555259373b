/*
 * Holds one pending request's target UUID and name plus a countdown of ticks, stored as -1 when
 * the configured duration is zero or less so the request never expires.
 */
package com.galrizo.warputils.features.tpas.data;

import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.features.tpas.TpaConfig;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public class Tpa {
    public final UUID uuid;
    public final String name;

    private int duration;

    Tpa(@NotNull ServerPlayerWrapper receiver) {
        this.uuid = receiver.getUUID();
        this.name = receiver.getName();
        this.duration = TpaConfig.getDuration() > 0 ? TpaConfig.getDuration() : -1;
    }

    void onTick() {
        if (this.duration == -1) return;

        // A duration of 2 becomes 1 and then 0, after which isActive returns false.
        this.duration = this.duration > 0 ? this.duration - 1 : 0;
    }

    public boolean isActive() {
        return this.duration > 0 || this.duration == -1;
    }
}
