/*
 * One region of interest (e.g. a face) that the media engine found in a video frame, in frame
 * pixels. The engine hands an array of them to IVideoRender.updateFrameRoiInfos.
 */
package com.daltadex.scf;

public class VideoFrameRoiInfo
{
    public double x;
    public double y;
    public double width;
    public double height;

    public VideoFrameRoiInfo(double x, double y, double width, double height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString()
    {
        return "roi:(" + x + ", " + y + ", " + width + ", " + height + ")";
    }
}
