package com.galrizo.warputils.mixins;

import com.galrizo.warputils.utils.fightCooldown.DamageReceivedCallback;

import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class PlayerEntityMixin
{
	@Inject(method = "damage", at = @At("TAIL"), cancellable = true)
	private void damage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> info)
	{
		// Runs after the vanilla damage logic has finished. Listeners get the player and the
		// damage source but not the amount.
		class_1269 result = DamageReceivedCallback.EVENT.invoker().attacked((class_1657)(Object)this, source);

		// Only this one result overrides the method's return value, reporting no damage taken. Any
		// other listener result leaves the vanilla return value as it is.
		if(result == class_1269.field_5814)
		{
			info.setReturnValue(false);
		}
	}
}
