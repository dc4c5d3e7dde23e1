/*
 * Stands in for the native core's feedback view model and the feedback service behind it (a
 * Robolectric shadow of IFeedbackViewModel's natives). It keeps the report form per front: the
 * product areas, and the issue types of the area the user picks; Send is enabled once both are
 * chosen. Files the user attaches are listed by name. Sending a report with a description prints
 * it, as the service would receive it, and turns the form into its confirmation; an empty
 * description, or a report sent while the device has no network, gets the send error instead,
 * with its reason. Discarding or closing starts a fresh form. Each change
 * goes to the callback the app registered. It gives the web support page for a feedback id on the
 * service's help site (none while the device has no network), and the address of the service's
 * log server: a small local one on 127.0.0.1, started on the first ask, which takes a zip of logs
 * posted under a feedback id and prints what it received (each file's name and how many lines it holds).
 */
package com.daltadex.stubs;

import android.os.Parcel;

import com.daltadex.scf.commonhead.models.FeedbackFileDetail;
import com.daltadex.scf.commonhead.models.FeedbackIconType;
import com.daltadex.scf.commonhead.models.FeedbackItemVisibility;
import com.daltadex.scf.commonhead.models.FeedbackModel;
import com.daltadex.scf.commonhead.models.FeedbackUserAction;
import com.daltadex.scf.commonhead.models.IssueAreaType;
import com.daltadex.scf.commonhead.models.IssueTypeInfo;
import com.daltadex.scf.commonhead.models.ProductAreaInfo;
import com.daltadex.scf.commonhead.models.ProductAreaType;
import com.daltadex.scf.commonhead.models.FeedbackDetailsScreen;
import com.daltadex.scf.commonhead.viewmodels.IFeedbackViewModel;
import com.daltadex.scf.commonhead.viewmodels.IFeedbackViewModelCallback;
import com.daltadex.scf.network.NetworkConnection;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipInputStream;

@Implements(IFeedbackViewModel.class)
public class ShadowFeedbackViewModel {
    private IFeedbackViewModelCallback callback;
    private FeedbackModel model = freshModel();

    private static FeedbackModel freshModel() {
        FeedbackModel m = new FeedbackModel();
        FeedbackDetailsScreen d = m.feedbackDetailsScreen;
        d.headerSection.title.text = "Report an issue";
        d.headerSection.cancelButton.iconType = FeedbackIconType.Close;
        d.headerSection.cancelButton.itemVisibility = FeedbackItemVisibility.Show_Enabled;
        d.headerSection.sendButton.text = "Send";
        d.headerSection.sendButton.itemVisibility = FeedbackItemVisibility.Show_Disabled;
        d.productAreaSection.productAreaHeader.text = "Product area";
        d.productAreaSection.selectedType.type = ProductAreaType.NA;
        d.productAreaSection.productAreaInfos.add(area(ProductAreaType.SignIn, "Signing in"));
        d.productAreaSection.productAreaInfos.add(area(ProductAreaType.Meeting, "Meetings"));
        d.productAreaSection.productAreaInfos.add(area(ProductAreaType.Calling, "Calling"));
        d.productAreaSection.productAreaInfos.add(area(ProductAreaType.Other, "Something else"));
        d.issueTypeSection.issueTypeHeader.text = "Issue type";
        d.issueTypeSection.selectedIssue.type = IssueAreaType.NA;
        d.issueTypeSection.itemVisibility = FeedbackItemVisibility.Show_Disabled;
        d.descriptionSection.title.text = "Describe the issue";
        d.descriptionSection.subTitle.text = "Say what happened and what you expected.";
        d.attachmentSection.itemVisibility = FeedbackItemVisibility.Show_Enabled;
        d.sendCEDSection.itemVisibility = FeedbackItemVisibility.Hide;
        d.footerSection.disclaimerSection.logInfoSection.logInfoTitle.text = "Logs";
        d.footerSection.disclaimerSection.logInfoSection.logInfoText.text = "The app's logs are sent with your report.";
        d.footerSection.disclaimerSection.logInfoSection.okButton.text = "OK";
        d.discardSection.discardTitle.text = "Discard the report?";
        d.discardSection.discardText.text = "What you wrote will be lost.";
        d.discardSection.discardButton.text = "Discard";
        d.discardSection.keepWritingButton.text = "Keep writing";
        d.sendReportErrorSection.errorTitle.text = "Not sent";
        d.sendReportErrorSection.errorDesc.text = "Describe the issue before you send it.";
        d.sendReportErrorSection.okButton.text = "OK";
        m.successTitle.text = "Thank you";
        m.successText.text = "Your report was sent.";
        return m;
    }

    private static ProductAreaInfo area(ProductAreaType type, String label) {
        ProductAreaInfo info = new ProductAreaInfo();
        info.type = type;
        info.stringValue = label;
        return info;
    }

    private static IssueTypeInfo issue(IssueAreaType type, String label) {
        IssueTypeInfo info = new IssueTypeInfo();
        info.type = type;
        info.stringValue = label;
        return info;
    }

    private static List<IssueTypeInfo> issuesOf(ProductAreaType area) {
        List<IssueTypeInfo> list = new ArrayList<>();
        switch (area) {
            case SignIn:
                list.add(issue(IssueAreaType.UnableToSignIn, "I can't sign in"));
                list.add(issue(IssueAreaType.DidNotReceiveActivationEmail, "No activation email came"));
                break;
            case Meeting:
                list.add(issue(IssueAreaType.MeetingIssueJoining, "Joining a meeting"));
                list.add(issue(IssueAreaType.MeetingIssueAudio, "Meeting audio"));
                break;
            case Calling:
                list.add(issue(IssueAreaType.CallingIssueAudio, "Call audio"));
                list.add(issue(IssueAreaType.CallingIssueCallDropped, "The call dropped"));
                break;
            default:
                list.add(issue(IssueAreaType.OtherIssueAppPerformance, "The app is slow"));
                list.add(issue(IssueAreaType.Other, "Something else"));
        }
        return list;
    }

    private void changed() {
        FeedbackDetailsScreen d = model.feedbackDetailsScreen;
        boolean ready = d.productAreaSection.selectedType.type != ProductAreaType.NA
                && d.issueTypeSection.selectedIssue.type != IssueAreaType.NA;
        d.headerSection.sendButton.itemVisibility = ready ? FeedbackItemVisibility.Show_Enabled : FeedbackItemVisibility.Show_Disabled;
        // The core's models reach the app as new objects each time (through a Parcel here too).
        Parcel parcel = Parcel.obtain();
        parcel.writeValue(model);
        parcel.setDataPosition(0);
        model = (FeedbackModel) parcel.readValue(FeedbackModel.class.getClassLoader());
        parcel.recycle();
        if (callback != null) callback.onFeedbackModelChangedNative(model);
    }

    @Implementation
    protected void registerNative(IFeedbackViewModelCallback handler) {
        callback = handler;
    }

    @Implementation
    protected void unregisterNative() {
        callback = null;
    }

    @Implementation
    protected FeedbackModel getModelNative() {
        return model;
    }

    @Implementation
    protected void updateSelectedProductAreaNative(ProductAreaType type) {
        FeedbackDetailsScreen d = model.feedbackDetailsScreen;
        for (ProductAreaInfo info : d.productAreaSection.productAreaInfos) {
            if (info.type == type) d.productAreaSection.selectedType = info;
        }
        d.issueTypeSection.issueTypeInfos = issuesOf(type);
        d.issueTypeSection.selectedIssue = issue(IssueAreaType.NA, "");
        d.issueTypeSection.itemVisibility = FeedbackItemVisibility.Show_Enabled;
        changed();
    }

    @Implementation
    protected void updateSelectedIssueTypeNative(IssueAreaType type) {
        FeedbackDetailsScreen d = model.feedbackDetailsScreen;
        for (IssueTypeInfo info : d.issueTypeSection.issueTypeInfos) {
            if (info.type == type) d.issueTypeSection.selectedIssue = info;
        }
        changed();
    }

    @Implementation
    protected void updateSendCEDNative(boolean sendCED) {
        model.feedbackDetailsScreen.sendCEDSection.sendCED = sendCED;
        changed();
    }

    @Implementation
    protected void addAdditionalFileNative(String name) {
        FeedbackFileDetail file = new FeedbackFileDetail();
        file.name = name;
        model.feedbackDetailsScreen.attachmentSection.selectedFiles.add(file);
        changed();
    }

    @Implementation
    protected void removeAdditionalFileNative(FeedbackFileDetail file) {
        model.feedbackDetailsScreen.attachmentSection.selectedFiles.remove(file);
        changed();
    }

    @Implementation
    protected void reportAnIssueNative(String description) {
        FeedbackDetailsScreen d = model.feedbackDetailsScreen;
        if (description == null || description.trim().isEmpty()) {
            d.sendReportErrorSection.errorDesc.text = "Describe the issue before you send it.";
            d.errorWhileSendingLogs = true;
        } else if (!new NetworkConnection(RuntimeEnvironment.getApplication()).isConnected()) {
            // The report and the logs cannot reach the service from a device with no network.
            d.sendReportErrorSection.errorDesc.text = "Check your connection and try again.";
            d.errorWhileSendingLogs = true;
        } else {
            List<String> files = new ArrayList<>();
            for (FeedbackFileDetail f : d.attachmentSection.selectedFiles) files.add(f.name);
            System.out.println("FEEDBACK SERVICE: report received: " + d.productAreaSection.selectedType.stringValue
                    + " / " + d.issueTypeSection.selectedIssue.stringValue + ": " + description + " " + files);
            model.reportSent = true;
        }
        changed();
    }

    @Implementation
    protected void handleScreenActionNative(FeedbackUserAction action) {
        if (action == FeedbackUserAction.FailureDismissButton) {
            model.feedbackDetailsScreen.errorWhileSendingLogs = false;
            changed();
        } else {
            model = freshModel();
            if (callback != null) callback.onFeedbackModelChangedNative(model);
        }
    }

    @Implementation
    protected String getFeedbackUrlNative(String feedbackId, String language) {
        // The service cannot be asked from a device with no network.
        if (!new NetworkConnection(RuntimeEnvironment.getApplication()).isConnected()) return null;
        return ShadowMobileSettingsViewModel.HELP_SITE + "/feedback?feedbackId=" + feedbackId + "&lang=" + language;
    }

    private static HttpServer logServer;

    /** The feedback ids whose logs the log server received, in order. */
    public static final List<String> logsReceived = new CopyOnWriteArrayList<>();

    @Implementation
    protected String getLogUploadUrlNative() {
        synchronized (ShadowFeedbackViewModel.class) {
            if (logServer == null) {
                try {
                    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                    server.createContext("/logs/", exchange -> {
                        String feedbackId = exchange.getRequestURI().getPath().substring("/logs/".length());
                        int files = 0;
                        StringBuilder names = new StringBuilder();
                        try (ZipInputStream zip = new ZipInputStream(exchange.getRequestBody())) {
                            for (java.util.zip.ZipEntry entry; (entry = zip.getNextEntry()) != null; files++) {
                                long lines = new String(zip.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).lines().count();
                                names.append(files == 0 ? ": " : ", ").append(entry.getName()).append(", ").append(lines).append(" lines");
                            }
                        }
                        // The zipped logs (the app may have written none yet), posted under a feedback id.
                        boolean taken = "POST".equals(exchange.getRequestMethod()) && !feedbackId.isEmpty();
                        if (taken) {
                            logsReceived.add(feedbackId);
                            System.out.println("LOG SERVER: logs received for feedback " + feedbackId + " (" + files + " files" + names + ")");
                        }
                        exchange.sendResponseHeaders(taken ? 204 : 400, -1);
                        exchange.close();
                    });
                    server.start();
                    logServer = server;
                } catch (IOException e) {
                    return null;
                }
            }
            return "http://127.0.0.1:" + logServer.getAddress().getPort() + "/logs";
        }
    }
}
