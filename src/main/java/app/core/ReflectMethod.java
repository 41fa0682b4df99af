/*
 * Holds a receiver, a method name and arguments for a reflective call, recording each argument's
 * runtime class as its type, so an int is recorded as Integer.class.
 */
package app.core;

public final class ReflectMethod {

    public final Object receiver;  
    public final String methodName;  
    public Object[] args;  
    public Class[] paramTypes;

    public ReflectMethod(Object receiver, String methodName,
            Object... args) {
        this.receiver = receiver;  
        this.methodName = methodName;  
        // With no arguments, args and paramTypes stay null; a null argument throws
        // NullPointerException at getClass.
        if (args.length > 0) {  
            paramTypes = new Class[args.length];  
            for (int i = 0; i < args.length; i++) {  
            	this.paramTypes[i] = args[i].getClass();  
            }  
            this.args = new Object[args.length];  
            for (int j = 0; j < args.length; j++) {  
            	this.args[j] = args[j];  
            }  
        }
    }
}
