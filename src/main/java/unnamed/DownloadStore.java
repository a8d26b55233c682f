/*
 * Declares storage for download tasks and their chunks, with each task's total byte count. It
 * extends Closeable, so callers close it when done.
 */
package unnamed;

import java.io.Closeable;

public interface DownloadStore extends Closeable {

    int count();

    Iterable<Chunk> getChunks(Task task);

    Iterable<Task> getTasks();

    Chunk createChunk(Task task, ChunkRequest chunk);

    boolean exists(Task task);

    void deleteChunks(Iterable<Chunk> chunks);

    long getTotalBytes(Task task);

    void updateChunks(Iterable<Chunk> chunks);

    void setTotalBytes(Task task, long totalBytes);

}
