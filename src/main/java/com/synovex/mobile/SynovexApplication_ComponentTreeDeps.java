/*
 * Empty final class with no fields, methods or nested types.
 */
package com.synovex.mobile;

public final class SynovexApplication_ComponentTreeDeps {
}
