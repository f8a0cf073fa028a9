package controller;

import usecase.OutputUseCase;

/**
 * Holds the use case that rotation changes apply to, null until set.
 */
public class UseCaseHolder {
    public OutputUseCase useCase;
}
