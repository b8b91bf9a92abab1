// Written replacement for Capacitor's ActivityCallback (the first commit calls shrunk-build members): marks the plugin method (private ones too) that receives an activity result, found by name.
package com.getcapacitor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ActivityCallback {
}
