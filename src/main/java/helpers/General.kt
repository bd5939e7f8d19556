/*
 * Extension functions convert the gender DTO to UserGenderType and back, one to one, and map an
 * AddressDto onto AddressInfo.
 */
package helpers

import com.example.core.network.AddressDto
import com.example.core.network.smartico.models.AddressInfo
import com.example.core.network.smartico.models.UserGenderType

/**
 * Each when is an exhaustive expression with no else branch, so adding a constant to either enum
 * fails compilation until it is mapped here.
 */
fun GenderTypeDTO.toUserGenderType(): UserGenderType = when (this) {
    GenderTypeDTO.MALE -> UserGenderType.MALE
    GenderTypeDTO.FEMALE -> UserGenderType.FEMALE
    GenderTypeDTO.OTHER -> UserGenderType.OTHER
}

fun UserGenderType.toGenderTypeDTO(): GenderTypeDTO = when (this) {
    UserGenderType.MALE -> GenderTypeDTO.MALE
    UserGenderType.FEMALE -> GenderTypeDTO.FEMALE
    UserGenderType.OTHER -> GenderTypeDTO.OTHER
}

/**
 * The DTO's addressCountryAlfa2 fills the differently named addressCountryAlfa field; the other
 * fields copy across by name.
 */
fun AddressDto.toAddressInfo(): AddressInfo = AddressInfo(
    city = city,
    state = state,
    street = street,
    zipCode = zipCode,
    addressCountryAlfa = addressCountryAlfa2
)
