/*
 * File d'attente des rapports de plantage : les fichiers JSON que CrashReporter écrit sous
 * filesDir/rapports-bugs, à envoyer au lancement suivant. Built once in CrashReporter's static
 * initialiser; the sending itself is not part of this build yet.
 */
package app.bugreport;

public final class BugReportQueue {
    public BugReportQueue() {
    }
}
