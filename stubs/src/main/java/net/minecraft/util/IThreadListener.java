// Stand-in for Minecraft's IThreadListener: only the members FendaLin uses.
package net.minecraft.util;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Lacks the real interface's check for being on the owning thread.
 */
public interface IThreadListener {
    ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule);
}
