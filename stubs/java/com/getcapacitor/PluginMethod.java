// Written replacement for Capacitor's PluginMethod (the first commit calls shrunk-build members): marks the plugin methods the web layer may call by name.
package com.getcapacitor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PluginMethod {
    /** Kept for the callers' sake; every method answers through its PluginCall here. */
    String returnType() default "promise";
}
