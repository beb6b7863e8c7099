package com.here.tracking.client.scanner.sdk;

import app.network.ScannerLog;
import app.network.TrackingApiClient;

import java.util.Objects;

/**
 * Public entry point of the SDK. Every method hands its arguments straight to the shared
 * TrackingApiClient, and results come back only through the given listener.
 */
public class ScannerClient {

    public TrackingApiClient core;

    /**
     * Constructor which initializes the client to point to the given environment. Meant to query
     * Tracking backend services. The ClientTokenHandler is used in obtaining the credentials and
     * access token which are used for authentication and authorization in regular requests.
     *
     * @param targetEnvironment the environment to which the Tracking SDK connects (Production,
     * Staging or Development).
     * @param tokenHandler events handler related to the access token state (it can either to be
     * retrieved or refreshed).
     */
    public ScannerClient(HereTrackingEnvironment targetEnvironment, ClientTokenHandler tokenHandler) {
        // The environment and token handler are fixed for the lifetime of this client. Pointing to
        // another backend requires a new instance.
        core = new TrackingApiClient(targetEnvironment, tokenHandler);
    }

    /**
     * This sets a static logger, so it affects every ScannerClient instance and every other user
     * of ScannerLog, not just this one.
     */
    public void setLogger(ClientLogger logger) {
        // Setting null here makes later ScannerLog.logger calls, such as the one in
        // TokenCredentials.toJson, throw NullPointerException.
        ScannerLog.logger = logger;
    }

    /**
     * Use this method for claiming a tracker for a project.
     *
     * @param deviceId the device id of the given tracker.
     * @param appId the project identifier to assign the tracker to.
     * @param listener listener to receive the operation result. Tracking id is delivered if the
     * operation has succeeded or an exception which contains the failure info.
     */
    public void claimTracker(String deviceId, String appId, String pin, TrackingIdListener listener) {
        // The pin is passed through unchanged with the device and project ids.
        core.assignOwnerApp(deviceId, appId, pin, listener);
    }

    /**
     * Use this method for retrieving the device id of a tracker. This call is similar with the
     * getTrackingIdForDeviceId but here the tracking id is known in advance.
     *
     * @param trackingId the tracking id of the given tracker.
     * @param listener listener to receive the operation result. DeviceId is delivered if the
     * operation has succeeded or an exception which contains the failure info.
     */
    public void getDeviceIdForTrackingId(String trackingId, DeviceIdListener listener) {
        core.fetchDeviceId(trackingId, listener);
    }

    /**
     * Use this method for retrieving the latest name that has been set for the device.
     *
     * @param deviceId the device id of the tracker.
     * @param listener listener to receive the operation result. DeviceName is delivered if the
     * operation has succeeded or an exception which contains the failure info.
     */
    public void getDeviceName(
        String deviceId, DeviceNameListener listener) {
        core.fetchDeviceName(deviceId, listener);
    }

    /**
     * Fetches all aliases that have been added to a device.
     *
     * @param trackingId the tracking id of the tracker.
     * @param listener listener to receive the operation result. Aliases are delivered if the
     * operation has succeeded or an exception which contains the failure info.
     */
    public void getAliases(String trackingId, AliasListener listener) {
        core.fetchAlias(trackingId, listener);
    }

    /**
     * Use the method for registering a cargo alias to the relevant device paired to the tracker.
     *
     * @param alias cargo alias which is to be registered.
     * @param trackingId the tracking id which identifies the given tracker.
     * @param listener listener to receive the operation result. Success is delivered if the
     * operation has succeeded or an exception which contains the failure info.
     */
    public void addAlias(
        String alias, String trackingId,
        final SuccessListener listener) {
        core.bindAsset(alias, trackingId, listener);
    }

    /**
     * Use this method for removing a cargo alias from the given tracker.
     *
     * @param trackingId the tracking id which identifies the given tracker.
     * @param cargoAlias the cargo alias to remove.
     * @param listener listener to receive the operation result. Success is delivered if the
     * operation has succeeded or an exception which contains the failure info.
     */
    public void deleteCargoAlias(
        String trackingId, String cargoAlias,
        DeleteListener listener) {
        core.unbindAsset(trackingId, cargoAlias, listener);
    }

    /**
     * This call deletes all the aliases of the device.
     *
     * @param trackingId the tracking id of the tracker.
     * @param listener listener to receive the operation result. Success is delivered if the
     * operation has succeeded or an exception which contains the failure info.
     */
    public void removeAllAliases(String trackingId, DeleteListener listener) {
        core.deleteAlias(trackingId, listener);
    }

    /**
     * Use this method to fetch the trackingId from a cargo alias that has been associated with the
     * tracking id.
     *
     * @param cargoAlias alias which is used for retrieving the tracking id.
     * @param appId the project to which the alias is associated.
     * @param listener listener to receive the operation result. TrackingId is delivered if the
     * operation has succeeded or an exception which contains the failure info.
     */
    public void getTrackingIdForAlias(
        String cargoAlias, String appId,
        TrackingIdListener listener) {
        core.fetchTrackingIdByExternalId(cargoAlias, appId, listener);
    }

    /**
     * Queries the license status for the account. The result arrives through LicenseListener.
     */
    public void fetchLicense(LicenseListener listener) {
        core.fetchLicense(listener);
    }

    /**
     * This method is necessary for retrieving the trackingId of a given device.
     *
     * @param deviceId the given tracker's device id.
     * @param listener listener to receive the operation result. TrackingId is delivered if the
     * operation has succeeded or an exception which contains the failure info.
     */
    public void getTrackingIdForDeviceId(
        String deviceId, TrackingIdListener listener) {
        core.fetchTrackingId(deviceId, listener);
    }

    /**
     * Use this method for setting the name to give to the device.
     *
     * @param deviceId the device id of the tracker.
     * @param deviceName the name to give to the device.
     * @param listener listener to receive the operation result. Success is delivered if the
     * operation has succeeded or an exception which contains the failure info.
     */
    public void setDeviceName(
        String deviceId, String deviceName,
        SuccessListener listener) {
        core.updateDeviceShadow(deviceId, deviceName, listener);
    }

    /**
     * Use this method to sign in and use the Tracking SDK capabilities.
     *
     * @param credentials the credentials of the account which is going to use the Tracking SDK
     * services.
     * @param listener listener to receive the operation result.
     *
     * @throws NullPointerException in case listener is null.
     */
    public void login(
        UserCredentials credentials, AccessTokenListener listener) {
        // Only the listener is null-checked here, so a null listener fails before any request is
        // made. Null credentials are passed on to the core unchecked.
        core.login(credentials, Objects.requireNonNull(listener));
    }

    /**
     * Use this method for listing trackers having the given owner id in their descriptions.
     *
     * @param ownerApp listed trackers should have a description with the given ownerId
     * @param listener listener to receive the operation result. List of devices is delivered if the
     * operation has succeeded or an exception which contains the failure info.
     */
    public void getAllDevices(String ownerApp, DevicesListener listener) {
        // The first argument is always null here, so trackers are filtered only by the owner app.
        core.fetchDevices(null, ownerApp, listener);
    }

    /**
     * Use this method for retrieving the list of projects available to the account.
     *
     * @param listener listener to receive the operation result. The list of projects is delivered
     * if the operation has succeeded or an exception which contains the failure info.
     */
    public void getAllProjects(ProjectsListener listener) {
        core.fetchAllProjects(listener);
    }
}
