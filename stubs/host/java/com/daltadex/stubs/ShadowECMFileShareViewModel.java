/*
 * Stands in for the native ECM file share view model's list of the user's cloud-stored files (the
 * cloud storage providers are not rebuilt). For the start program, the setting ecm.files (addresses
 * or paths, comma-separated) names the files the user keeps at their cloud storage: each is listed
 * as a Box file at that address, its id made from the address.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.StagedFile;
import com.daltadex.scf.commonhead.models.StagedFileDataType;
import com.daltadex.scf.commonhead.viewmodels.IECMFileShareViewModel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

@Implements(IECMFileShareViewModel.class)
public class ShadowECMFileShareViewModel
{
    @Implementation
    protected ArrayList<StagedFile> getFilesNative()
    {
        ArrayList<StagedFile> files = new ArrayList<>();
        for (String address : System.getProperty("ecm.files", "").split(","))
        {
            if (address.trim().isEmpty()) continue;
            StagedFile file = new StagedFile();
            file.dataType = StagedFileDataType.ECM_Box;
            file.fileFullPath = address.trim();
            file.ecmFileId = UUID.nameUUIDFromBytes(file.fileFullPath.getBytes(StandardCharsets.UTF_8)).toString();
            files.add(file);
        }
        return files;
    }
}
