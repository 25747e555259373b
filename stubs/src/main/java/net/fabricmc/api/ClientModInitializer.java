// Stand-in for the Fabric Loader / Fabric API: same names as the real API, for the members this mod calls.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
