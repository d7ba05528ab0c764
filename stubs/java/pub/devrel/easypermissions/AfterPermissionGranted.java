/*
 * Stand-in for EasyPermissions (pub.devrel.easypermissions): the served 3.0.0 takes androidx
 * fragments, not the support Fragment that this app passes. Marks the method that runs again
 * once every permission asked under the request code is granted.
 */
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
