/*
 * Turns a JSON array of command descriptions into an ordered map from a (command set, command id)
 * pair to a FieldSpec with the command's name, minimum length and field definitions. Both public
 * entry points share parseSpecs and differ only in the keys read for set, id and name, while
 * names() turns the enumNames and bits objects into integer-keyed maps.
 */
package util

import codec.FieldDecoder
import codec.FieldDef
import codec.FieldSpec
import codec.FieldType
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the field maps of duss_field_maps.json: an array of commands, each with cmdSet, cmdId,
 * name, an optional description and minLength, and its fields (name, offset, type as in
 * FieldDecoder.typesByName, and optional length, scale, unit, enum, enumNames, bits).
 */
fun parseFieldMaps(text: String): LinkedHashMap<Pair<Int, Int>, FieldSpec> =
    parseSpecs(JSONArray(text), "cmdSet", "cmdId", "name")

/** The same for the command list of duss_commands_v2 (cs, ci, name). */
fun parseCommandMaps(commands: JSONArray): LinkedHashMap<Pair<Int, Int>, FieldSpec> =
    parseSpecs(commands, "cs", "ci", "name")

private fun parseSpecs(array: JSONArray, setKey: String, idKey: String, nameKey: String): LinkedHashMap<Pair<Int, Int>, FieldSpec> {
    val specs = LinkedHashMap<Pair<Int, Int>, FieldSpec>()
    // Entries go in array order; a later entry with the same pair replaces the earlier spec but
    // keeps its position, since LinkedHashMap keeps the first insertion slot.
    for (i in 0 until array.length()) {
        val entry = array.getJSONObject(i)
        val fields = ArrayList<FieldDef>()
        // A command without fields gets an empty list, and a missing name, offset or type throws
        // JSONException.
        val fieldArray = entry.optJSONArray("fields") ?: JSONArray()
        for (j in 0 until fieldArray.length()) {
            val f = fieldArray.getJSONObject(j)
            // An unknown type name gives null from the lookup, and the cast then throws, ending
            // the whole parse.
            val type = FieldDecoder.typesByName[f.getString("type")] as FieldType
            fields.add(FieldDef(f.getString("name"), f.getInt("offset"), type, f.optInt("length", 0),
                f.optDouble("scale", 1.0), f.optString("unit", ""), names(f.optJSONObject("enumNames")),
                f.optString("enum", "").ifEmpty { null }, names(f.optJSONObject("bits"))))
        }
        specs[entry.getInt(setKey) to entry.getInt(idKey)] =
            FieldSpec(entry.getString(nameKey), entry.optInt("minLength", 0), fields)
    }
    return specs
}

private fun names(obj: JSONObject?): Map<Int, String> {
    val names = LinkedHashMap<Int, String>()
    // Keys must be decimal integers or toInt() throws, and a missing object gives an empty map.
    obj?.keys()?.forEach { names[it.toInt()] = obj.getString(it) }
    return names
}
