// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (lifecycle-viewmodel, an AAR on
// Android). Only the type is used.
package androidx.lifecycle.viewmodel;

/**
 * This has no get(Key) or Key type, unlike androidx's CreationExtras.
 */
public abstract class CreationExtras {
}
