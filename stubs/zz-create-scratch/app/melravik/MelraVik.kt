// TEMPORARY private scratch for create's checks (home brings the real one); never listed in stubs.list.
package app.melravik
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.SignerModel
@Composable
fun MelraVik(modifier: Modifier? = null, signerModels: List<SignerModel>, headerText: String) {
    Text(headerText); signerModels.forEach { Text(it.signerName + " " + it.signerEmail) }
}
