/*
 * Stand-in for the cloud SDK's data object, which no registry here serves. The library only
 * uses its type, so it has no members.
 */
package com.droi.sdk.core;

public class DroiObject {
}
