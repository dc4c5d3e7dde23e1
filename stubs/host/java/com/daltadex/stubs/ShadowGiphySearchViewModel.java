/*
 * Stands in for the native GIF search view model and the GIF web service behind it: it serves the
 * images that a test or the start program puts in a folder (the system property daltadex.gifs, by
 * default ./gifs), one subfolder per category. The dashboard holds each category's first image;
 * a search finds the images whose category or file name holds the query (case ignored), a page at
 * a time, in name order.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.GiphyFile;
import com.daltadex.scf.commonhead.viewmodels.IGiphySearchViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IGiphySearchViewModel.class)
public class ShadowGiphySearchViewModel
{
    private static volatile File folder;

    /** Serves the images under dir from now on (null: back to the default folder). */
    public static void setFolder(File dir)
    {
        folder = dir;
    }

    private static File folder()
    {
        return folder != null ? folder : new File(System.getProperty("daltadex.gifs", "gifs"));
    }

    /** Whether the file at [address] is one of the GIFs this service serves. */
    static boolean serves(String address)
    {
        try
        {
            String path = new File(java.net.URI.create(address)).getCanonicalPath();
            return path.startsWith(folder().getCanonicalPath() + File.separator);
        }
        catch (Exception e)
        {
            return false;
        }
    }

    private static File[] sorted(File[] files)
    {
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    private static GiphyFile toGiphyFile(File category, File image)
    {
        GiphyFile gif = new GiphyFile();
        String name = image.getName();
        int dot = name.lastIndexOf('.');
        gif.giphyId = category.getName() + "/" + name;
        gif.displayName = dot > 0 ? name.substring(0, dot) : name;
        gif.url = image.toURI().toString();
        gif.stillUrl = gif.url;
        gif.previewUrl = gif.url;
        gif.size = image.length();
        gif.previewSize = gif.size;
        gif.categoryString = category.getName();
        return gif;
    }

    @Implementation
    protected ArrayList<GiphyFile> getDashboardNative()
    {
        ArrayList<GiphyFile> result = new ArrayList<>();
        for (File category : sorted(folder().listFiles(File::isDirectory)))
        {
            File[] images = sorted(category.listFiles(File::isFile));
            if (images.length > 0) result.add(toGiphyFile(category, images[0]));
        }
        return result;
    }

    @Implementation
    protected ArrayList<GiphyFile> searchNative(String query, int offset, int limit)
    {
        String q = query.trim().toLowerCase(Locale.ROOT);
        ArrayList<GiphyFile> found = new ArrayList<>();
        for (File category : sorted(folder().listFiles(File::isDirectory)))
        {
            boolean inCategory = category.getName().toLowerCase(Locale.ROOT).contains(q);
            for (File image : sorted(category.listFiles(File::isFile)))
            {
                if (inCategory || image.getName().toLowerCase(Locale.ROOT).contains(q)) found.add(toGiphyFile(category, image));
            }
        }
        int from = Math.min(offset, found.size());
        return new ArrayList<>(found.subList(from, Math.min(found.size(), from + limit)));
    }

    @Implementation
    protected String getTermsOfServiceUrlNative()
    {
        return new File(folder(), "terms.html").toURI().toString();
    }
}
