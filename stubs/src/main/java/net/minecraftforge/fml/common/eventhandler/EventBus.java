// Stand-in for FML's EventBus: only the members FendaLin uses.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    public final List<Object> registered = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    private static final class Listener {
        Object instance;
        Method method;
        Class<?> type;
        Type filter;
        SubscribeEvent sub;
    }

    public synchronized void register(Object target) {
        for (Object o : registered) {
            if (o == target) return;
        }
        boolean isStatic = target instanceof Class;
        Class<?> cls = isStatic ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != isStatic) continue;
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but does not take a single Event argument");
            }
            Listener l = new Listener();
            l.instance = isStatic ? null : target;
            l.method = m;
            l.type = params[0];
            l.sub = sub;
            Type g = m.getGenericParameterTypes()[0];
            if (g instanceof ParameterizedType && GenericEvent.class.isAssignableFrom(params[0])) {
                Type arg = ((ParameterizedType) g).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                l.filter = arg instanceof Class ? arg : null;
            }
            m.setAccessible(true);
            listeners.add(l);
        }
        listeners.sort(Comparator.comparing(l -> l.sub.priority()));
        registered.add(target);
    }

    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        for (Listener l : snapshot) {
            if (!l.type.isInstance(event)) continue;
            if (l.filter != null && ((GenericEvent<?>) event).getGenericType() != l.filter) continue;
            if (event.isCanceled() && !l.sub.receiveCanceled()) continue;
            // A listener's exception is rethrown unwrapped without being logged first, unlike
            // Forge, whose bus passes it to an exception handler that logs the event and listeners
            // before rethrowing.
            try {
                l.method.invoke(l.instance, event);
            } catch (InvocationTargetException e) {
                Throwable c = e.getCause();
                if (c instanceof RuntimeException) throw (RuntimeException) c;
                if (c instanceof Error) throw (Error) c;
                throw new RuntimeException(c);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
