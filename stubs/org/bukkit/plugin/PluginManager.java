// Stand-in of the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	/**
	 * Plugin is ignored here; Bukkit refuses a disabled one.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				method.setAccessible(true);
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	/** Calls each handler that takes this event, lower priority first. */
	public void callEvent(Event event) {
		for (EventPriority priority : EventPriority.values())
			for (Object[] handler : handlers) {
				Method method = (Method) handler[1];
				if (method.getAnnotation(EventHandler.class).priority() == priority && method.getParameterTypes()[0].isInstance(event))
					try {
						method.invoke(handler[0], event);
					} catch (ReflectiveOperationException e) {
						// Bukkit logs a failing handler and goes on; here the event stops.
						throw new IllegalStateException(e);
					}
			}
	}
}
