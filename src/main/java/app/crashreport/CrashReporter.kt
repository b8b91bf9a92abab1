/*
 * Builds a crash report from an uncaught throwable and writes it as JSON chat-embed text to a file
 * under the app's private files directory, to be sent on a later launch. saveNativeCrashReport
 * drives everything: it finds the root cause, redacts the message and stack, derives a
 * fingerprint, gathers device details through deviceInfo, and assembles embed fields with
 * embedField, formatCodeBlock and toJsonString. The reading-session journal and screen status come
 * from the two volatile top-level variables, which other code updates while the app runs.
 */
@file:JvmName("CrashReporter")

package app.crashreport

import android.app.ActivityManager
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.util.Log
import app.bugreport.BugReportQueue
import redact.LogRedactor
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

@Volatile @JvmField var readingSession: EventLog? = null
@Volatile @JvmField var readerStatus: String = "Hors lecteur (aucune lecture depuis le lancement)"
@JvmField val bugReportQueue = BugReportQueue()

/**
 * Keeps the result at most maxLength characters by reserving one slot for the ellipsis, e.g.
 * truncate(5, "abcdefg") gives "abcd…".
 */
fun truncate(maxLength: Int, texte: String): String =
    if (texte.length <= maxLength) texte else texte.take(maxLength - 1) + "…"

fun embedField(name: String, value: String, inline: Boolean): String {
    // A blank value becomes an em dash so the field is never empty, then it is capped at 200
    // characters.
    val clean = truncate(200, value.trim().ifEmpty { "—" })
    return """{"name":${name.toJsonString()},"value":${clean.toJsonString()},"inline":$inline}"""
}

/**
 * Construit un rapport de plantage natif et le met en file locale, pour un envoi au lancement suivant.
 */
@Throws(IOException::class)
fun saveNativeCrashReport(context: Context, thread: Thread, error: Throwable) {
    // Walks the cause chain until the cause is null or points to itself, so last() is the root
    // cause and a self-referencing cause cannot loop forever.
    val cause = generateSequence(error) { if (it.cause == null || it.cause === it) null else it.cause }.last()
    val exClass = cause.javaClass.name
    val exMessage = LogRedactor.redact(cause.message ?: "(sans message)")
    val stack = LogRedactor.redact(Log.getStackTraceString(error))
    // Première ligne « at … » de la pile de la cause racine.
    val topFrame = Log.getStackTraceString(cause).lineSequence()
        .map { it.trim() }
        .firstOrNull { it.startsWith("at ") }
        .orEmpty()
    // Empreinte FNV-1a : classe, message sans nombres, première ligne de pile sans numéro de ligne.
    val signature = "natif|$exClass|${exMessage.replace(Regex("\\d+"), "#")}|${topFrame.replace(Regex(":\\d+"), "")}"
    // Uses the 32-bit FNV-1a offset basis and prime, and Int arithmetic wraps on overflow. Before
    // hashing, the signature turns digits into "#" and removes ":42" line suffixes, so "at
    // a.B.c(B.kt:42)" becomes "at a.B.c(B.kt)" and the fingerprint survives line shifts. The
    // result is shown as 8 hex digits.
    val fingerprint = signature.fold(2166136261.toInt()) { acc, c -> (acc xor c.code) * 16777619 }
        .toUInt().toString(16).padStart(8, '0')
    // Neutralisé nous-mêmes : le webhook ne peut pas être « pingé ».
    val safeMessage = exMessage.replace(Regex("@(everyone|here)"), "@\u200B$1")
    val info = deviceInfo(context)
    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
    format.timeZone = TimeZone.getTimeZone("UTC")
    val timestamp = format.format(Date())
    // Journal de la session de lecture, si disponible.
    val session = readingSession
    // Copies the events while holding the session's lock so a concurrent writer cannot change the
    // list during the copy.
    val recentEvents = if (session != null) synchronized(session) { session.entries.toList() } else emptyList()
    // Journal lines get the same redaction and the same zero-width-space neutralising of
    // @everyone/@here as the message.
    val journal = recentEvents.map { LogRedactor.redact(it).replace(Regex("@(everyone|here)"), "@\u200B$1") }
    val description = "**${truncate(150, exClass)}** — ${truncate(400, safeMessage)}\n\n**Pile d’appels**\n" +
        formatCodeBlock(2200, stack)
    val fields = buildList<String> {
        add(embedField("📱 Appareil", info.model, true))
        add(embedField("🏷️ Type", info.type, true))
        add(embedField("🤖 Système", info.system, true))
        add(embedField("📦 Version de l’app", "1.1.2 (10102)", true))
        add(embedField("📍 Écran", readerStatus, true))
        add(embedField("🧵 Thread", thread.name, true))
        add(embedField("🖥️ Affichage", info.display, true))
        add(embedField("🧠 Mémoire", info.memory, true))
        add(embedField("🗣️ Langue", info.language, true))
        add(embedField("ℹ️ Envoi", "Rapport envoyé au lancement suivant le plantage (l’app était fermée).", false))
    }.toMutableList()
    if (journal.isNotEmpty()) {
        // Garde les lignes les plus récentes, dans l’ordre, tant qu’elles tiennent dans 990 caractères.
        val kept = ArrayList<String>()
        var total = 0
        // Walks from the newest line and counts one extra character per line for the joining
        // newline. For lengths 500, 400 and 200 (oldest first), totals run 201, 602, then 1103,
        // which stops the loop, so the two newest lines are kept. The loop stops at the first line
        // that does not fit, even if older lines are shorter.
        for (line in journal.asReversed()) {
            total += line.length + 1
            if (total > 990) break
            kept += line
        }
        // Reversing again restores chronological order. The 990 budget plus the 8 fence characters
        // added by formatCodeBlock stays within its 1000 limit.
        val log = kept.asReversed().joinToString("\n")
        fields += """{"name":${"🎬 Journal de lecture".toJsonString()},"value":${formatCodeBlock(1000, log).toJsonString()},"inline":false}"""
    }
    val body = """{"username":"Orbivue — bugs","allowed_mentions":{"parse":[]},""" +
        """"embeds":[{"title":"💀 Plantage de l’app (code natif Android)",""" +
        """"description":${description.toJsonString()},"color":6953882,""" +
        """"timestamp":${timestamp.toJsonString()},""" +
        """"fields":[${fields.joinToString(",")}],""" +
        """"footer":{"text":${"Empreinte $fingerprint · même empreinte = même bug".toJsonString()}}}]}"""
    // Rien n’est mis en file si l’adresse d’envoi n’est pas en HTTPS.
    if (!"https://api.orbivue.example/bug-reports".startsWith("https://")) return
    val dir = File(context.filesDir, "rapports-bugs").apply { mkdirs() }
    // The file name starts with the current time in milliseconds, so reports with the same
    // fingerprint do not overwrite each other.
    File(dir, "${System.currentTimeMillis()}-$fingerprint.json").writeText(body)
}

/** Chaîne JSON entre guillemets, avec les caractères spéciaux échappés. */
fun String.toJsonString(): String {
    val builder = StringBuilder(length + 2)
    builder.append('"')
    for (c in this) {
        when {
            c == '"' -> builder.append("\\\"")
            c == '\\' -> builder.append("\\\\")
            c == '\n' -> builder.append("\\n")
            c == '\r' -> builder.append("\\r")
            c == '\t' -> builder.append("\\t")
            c < ' ' -> builder.append(String.format("\\u%04x", c.code))
            else -> builder.append(c)
        }
    }
    return builder.append('"').toString()
}

/** Décrit l’appareil : nom, type, système, affichage, mémoire et langue. */
fun deviceInfo(context: Context): DeviceInfo {
    val appContext = context.applicationContext
    val configuration = appContext.resources.configuration
    val displayMetrics = appContext.resources.displayMetrics
    val uiModeManager = appContext.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
    val isTv = uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
        appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    // Any failure while reading memory yields "?" instead of breaking report construction.
    // Dividing bytes by 2^30 gives GiB, e.g. 4294967296 shows as "4,0 Go" with French formatting.
    val memory = runCatching {
        val info = ActivityManager.MemoryInfo()
        (appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        String.format(Locale.FRANCE, "%.1f Go", info.totalMem / 1.073741824E9)
    }.getOrDefault("?")
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    val brand = manufacturer.replaceFirstChar { it.titlecase(Locale.ROOT) }
    // Avoids repeating the brand when the model already starts with the manufacturer name.
    // Otherwise the manufacturer is capitalised and prefixed, e.g. "samsung" and "SM-X" give
    // "Samsung SM-X".
    val name = if (model.startsWith(manufacturer, ignoreCase = true)) model else "$brand $model"
    // The checks run in order, so an Amazon AFT device is labelled Fire TV even though it would
    // also pass the TV test.
    val type = when {
        manufacturer.equals("Amazon", ignoreCase = true) && model.startsWith("AFT") -> "Fire TV"
        isTv -> "Android TV"
        configuration.smallestScreenWidthDp >= 600 -> "Tablette"
        else -> "Téléphone"
    }
    val system = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
    val display = "${displayMetrics.widthPixels}×${displayMetrics.heightPixels} · " +
        "${(displayMetrics.density * 160).roundToInt()} dpi"
    val language = Locale.getDefault().toLanguageTag()
    return DeviceInfo(name, type, system, display, memory, language)
}

/** Met le texte dans un bloc de code Markdown, borné à maxLength caractères. */
fun formatCodeBlock(maxLength: Int, texte: String): String {
    // Reserves 8 characters for the opening and closing fences with their newlines, so the whole
    // block never exceeds maxLength. Triple backticks inside the text are swapped for look-alike
    // characters so they cannot close the block early.
    val safe = truncate(maxLength - 8, texte.replace("```", "ˋˋˋ"))
    return "```\n${safe.ifEmpty { "(vide)" }}\n```"
}
