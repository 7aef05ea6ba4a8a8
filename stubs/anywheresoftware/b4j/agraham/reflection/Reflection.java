// Stand-in for the B4J Reflection library (calls on Target, static calls by type names, JavaFX event filters).
package anywheresoftware.b4j.agraham.reflection;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.NodeWrapper;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.event.EventType;

/**
 * Unlike B4J's Reflection library, this stub has only these calls, with no GetField, SetField or
 * RunMethod2 and its related overloads.
 */
public class Reflection {
    public Object Target;

    public Object RunMethod(String method) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(Target);
        return jo.RunMethod(method, null);
    }

    static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "int": return int.class;
            case "long": return long.class;
            case "double": return double.class;
            case "float": return float.class;
            case "boolean": return boolean.class;
            case "byte": return byte.class;
            case "short": return short.class;
            case "char": return char.class;
        }
        return Class.forName(name);
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Class<?>[] t = new Class<?>[types == null ? 0 : types.length];
        for (int i = 0; i < t.length; i++) t[i] = type(types[i]);
        return Class.forName(className).getMethod(method, t).invoke(null, args);
    }

    public void AddEventFilter(BA ba, String eventName, String eventType) throws Exception {
        int dot = eventType.lastIndexOf('.');
        EventType<?> type = (EventType<?>) Class.forName(eventType.substring(0, dot)).getField(eventType.substring(dot + 1)).get(null);
        Object target = Target;
        EventHandler<Event> handler = e -> {
            NodeWrapper.ConcreteEventWrapper w = new NodeWrapper.ConcreteEventWrapper();
            w.setObject(e);
            ba.raiseEvent(target, eventName + "_filter", w);
        };
        target.getClass().getMethod("addEventFilter", EventType.class, EventHandler.class).invoke(target, type, handler);
    }
}
