/*
 * Base type for command objects; each subclass reports its own fixed command type.
 */
package com.lanlelix.sig.gateway.model.cmd;

public abstract class BaseCmd {

    public abstract int getCmdType();
}
