/*
 * Stand-in for the B4A runtime's JavaObject: holds any object.
 */
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
}
