/*
 * Pairs a frame buffer with the width and height it holds.
 */
package com.daltadex.scf

data class VideoFrameInfo<BufferType> constructor(val buffer: BufferType, val width: Int, val height: Int)
