// Stand-in for the rxdownload4 library (zlc.season.rxdownload4): how far a download has come.
package zlc.season.rxdownload4

/**
 * totalSize is -1 while the server gives no length.
 */
class Progress(val downloadSize: Long, val totalSize: Long) {

    /** 0.0 to 100.0; 0.0 while the total is unknown. */
    fun percent(): Double = if (totalSize > 0) downloadSize * 100.0 / totalSize else 0.0
}
