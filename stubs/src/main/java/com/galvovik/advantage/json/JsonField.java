// Stand-in for the ad SDK's JSON mapping annotation (the SDK itself is not available): names the
// JSON key a model field is written under.
package com.galvovik.advantage.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {
    String name();
}
