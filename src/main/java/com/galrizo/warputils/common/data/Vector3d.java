/*
 * An immutable coordinate triple. The BlockPos constructor copies the block's integer coordinates
 * without centring them; getWorldSpawn, for example, adds 0.5 itself.
 */
package com.galrizo.warputils.common.data;

import net.minecraft.core.BlockPos;

public record Vector3d(double x, double y, double z) {
    public Vector3d(BlockPos pos) {
        this(pos.getX(), pos.getY(), pos.getZ());
    }
}
