// Stand-in for RongCloud IMLib's MessageTag (library not served): names a message type and its store/count flags.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0, ISPERSISTED = 1, ISCOUNTED = 3;

    String value();

    int flag() default NONE;
}
