/*
 * An empty final class with no members, state or behavior.
 */
package com.dorlarex.serviceplatform.supplier.app;

public final class VehicleReplacementApplication_ComponentTreeDeps {
}
