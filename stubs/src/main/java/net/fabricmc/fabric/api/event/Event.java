// Stand-in for the Fabric Loader / Fabric API: same names as the real API, for the members this mod calls.
package net.fabricmc.fabric.api.event;

public abstract class Event<T> {
    protected volatile T invoker;

    public final T invoker() { return invoker; }

    public abstract void register(T listener);
}
