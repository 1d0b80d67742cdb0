// Stand-in for mcumgr (io.runtime.mcumgr): answer of an image erase or upload request.
package io.runtime.mcumgr.response.img;

import io.runtime.mcumgr.response.McuMgrResponse;

public class McuMgrImageResponse extends McuMgrResponse {
}
