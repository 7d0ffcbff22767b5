// Stand-in: Forge's EventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus {
    private final Set<Class<?>> targets = new LinkedHashSet<>();

    public void register(Class<?> target) { targets.add(target); }

    public boolean post(Event event) {
        // Later listeners still run after a cancel, unlike Forge, which skips them by default.
        for (Class<?> target : targets) for (Method method : target.getMethods()) if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
            try { method.invoke(null, event); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e.getCause()); }
        }
        return event.isCanceled();
    }
}
