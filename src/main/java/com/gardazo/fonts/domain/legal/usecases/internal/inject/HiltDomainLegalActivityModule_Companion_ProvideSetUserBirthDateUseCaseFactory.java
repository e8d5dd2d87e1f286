package com.gardazo.fonts.domain.legal.usecases.internal.inject;

import impl.SetUserBirthDateUseCaseImpl;

import jo.a_2;

import usecases.SetUserBirthDateUseCase;
import userage.UserAgeHandler;
import userdata.UserRepository;
import validation.BirthDateValidator;

/**
 * Static provider that builds a new use case on every call, with no caching.
 */
public final class HiltDomainLegalActivityModule_Companion_ProvideSetUserBirthDateUseCaseFactory implements a_2 {
  public static SetUserBirthDateUseCase provideSetUserBirthDateUseCase(UserRepository userRepository,
      UserAgeHandler userAgeHandler, BirthDateValidator validator) {
    // The companion's singleton INSTANCE is always passed as the second constructor argument.
    return new SetUserBirthDateUseCaseImpl(userRepository,
        HiltDomainLegalActivityModule$Companion$provideSetUserBirthDateUseCase$1.INSTANCE,
        userAgeHandler, validator);
  }
}
