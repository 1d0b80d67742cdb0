// Stand-in for mcumgr (io.runtime.mcumgr): answer of an OS request (reset).
package io.runtime.mcumgr.response.dflt;

import io.runtime.mcumgr.response.McuMgrResponse;

public class McuMgrOsResponse extends McuMgrResponse {
}
