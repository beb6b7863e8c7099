package com.here.tracking.client.scanner.sdk;

import java.util.List;

/**
 * Listener for receiving the cargo aliases associated with the tracker.
 */
public interface AliasListener extends FailureListener {

    /**
     * Method which is called in case the list of cargo aliases are successfully received.
     *
     * @param aliases list of cargo aliases.
     */
    void onSuccess(List<String> aliases);

}
