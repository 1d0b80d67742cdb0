// Stand-in for the rxdownload4 library (zlc.season.rxdownload4): the download file of a URL, called as a plain function.
package zlc.season.rxdownload4

import java.io.File

/**
 * Same as url.file(); it lives in its own file because both compile to a static file(String).
 */
fun file(url: String): File = url.file()
