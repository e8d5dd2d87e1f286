/*
 * Callbacks through which extraction work reports back: TaskRunnable calls setStatus with a
 * failing session id, and PackStateRunnable calls notifyReady.
 */
package app.extractor;

import java.util.List;
import java.util.Map;

import results.PendingResult;

public interface SessionBridge {
    void notifyReady();

    void reportError(int sessionId, String name);

    void reportProgress(int sessionId, String name, String path, int index);

    void setStatus(int sessionId);

    PendingResult startSession(int sessionId, String name, String path, int index);

    PendingResult startSessionWithParams(Map map);

    void updatePackList(List list);
}
