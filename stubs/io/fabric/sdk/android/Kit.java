// Stands in for Fabric's Kit (io.fabric.sdk.android, Fabric's own repository, not served): the base
// of the kits that Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
