/*
 * Defines commands and keeps them in one concurrent map, keyed by the pair of command set and id.
 * register fills the map and find reads it, from any thread.
 */
package app.command

import android.content.Context
import app.protocol.CommandPattern
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/** A known DUML command of a command set. */
data class CommandDef(
    @JvmField val name: String,
    val cmdId: Int,
    val cmdType: Int,
    val description: String,
    @JvmField val messageType: String = "",
    val pattern: CommandPattern = CommandPattern.GET,
    val products: List<String> = emptyList(),
)

/** The known commands by command set and id. A pair keeps the definition it was first registered with. */
object CommandRegistry {
    private val commands = ConcurrentHashMap<Pair<Int, Int>, CommandDef>()

    /**
     * Gives null for a pair that was never registered.
     */
    @JvmStatic
    fun find(cmdSet: Int, cmdId: Int): CommandDef? = commands[cmdSet to cmdId]

    fun register(bySet: Map<Int, List<CommandDef>>) {
        for ((cmdSet, defs) in bySet) {
            // putIfAbsent drops later duplicates. Registering set 3, id 5 a second time leaves the
            // first CommandDef in place, even if the new one differs.
            for (def in defs) commands.putIfAbsent(cmdSet to def.cmdId, def)
        }
    }
}

/**
 * The encrypted assets (duss_enums.enc, duss_commands_v2.enc). This build carries no key or cipher
 * for them, so [loadAsset] gives null and the app runs without their enum names and commands.
 */
object EncryptedAssetLoader {
    var enumsCache: Map<String, Map<Int, String>>? = null
    var commandsCache: JSONObject? = null

    @Suppress("UNUSED_PARAMETER")
    fun loadAsset(context: Context, name: String): String? = null
}
