// Stand-in for the vivo push SDK's exception.
package com.vivo.push.util;

public class VivoPushException extends Exception {
}
