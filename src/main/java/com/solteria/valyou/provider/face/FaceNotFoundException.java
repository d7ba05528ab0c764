/*
 * An unchecked exception type that declares no members of its own.
 */
package com.solteria.valyou.provider.face;

public class FaceNotFoundException extends RuntimeException {

}
